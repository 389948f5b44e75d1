// Stand-in for the NetEase IM SDK's MsgServiceObserve: observers of incoming messages and of recent
// contact changes of the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.inprocess.ImEngine;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    MsgServiceObserve() {
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImEngine.get().observe(ImEngine.get().receiveObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImEngine.get().observe(ImEngine.get().recentObservers, observer, register);
    }
}
