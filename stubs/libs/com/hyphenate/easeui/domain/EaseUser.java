// Stand-in for the EaseUI chat kit (Hyphenate): a plain chat screen built in code, messages kept in this process.
package com.hyphenate.easeui.domain;

public class EaseUser {

    private String nickname;

    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
