/*
 * Copies the selection count reported by ClubJoinAdapter into the activity's chooseNum, which the
 * Next row checks against four.
 */
package com.tordalio.fansclub.module.login;

class ChooseNumListener implements ClubJoinAdapter.ItemClickListener {
    final ChooseClubActivity activity;

    ChooseNumListener(ChooseClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int chooseNum) {
        activity.chooseNum = chooseNum;
    }
}
