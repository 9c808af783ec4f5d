package com.wd.games.model;

/**
 * Body acknowledging one real-time message by its reply id.
 */
public class JoshReadReceiptAcknowledgement {

    public final String reply_id;

    public JoshReadReceiptAcknowledgement(String reply_id) {
        this.reply_id = reply_id;
    }
}
