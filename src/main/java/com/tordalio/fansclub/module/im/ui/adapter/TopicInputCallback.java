/*
 * Writes the topic returned by the input screen into the menu adapter's team, read when the result
 * arrives.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import com.tordalio.fansclub.base.ResultCallback;

class TopicInputCallback extends ResultCallback<String> {
    final EditTeamMenuAdapter adapter;

    TopicInputCallback(EditTeamMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String s) {
        adapter.team.setTopic(s);
    }
}
