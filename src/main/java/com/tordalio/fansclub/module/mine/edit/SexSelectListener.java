/*
 * Applies a chosen sex: "1" and "2" set the label, any other value leaves it as it was, and
 * putBean always receives the raw value, which must not be null.
 */
package com.tordalio.fansclub.module.mine.edit;

import com.tordalio.fansclub.module.mine.SexDialog;

class SexSelectListener implements SexDialog.OnSexSelectedListener {

    final SexClickListener owner;

    SexSelectListener(SexClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSexSelected(String sex) {
        if (sex.equals("1")) {
            owner.activity.tvEditSex.setText("男");
        } else if (sex.equals("2")) {
            owner.activity.tvEditSex.setText("女");
        }
        owner.activity.putBean.setSex(sex);
    }
}
