/*
 * Replacement for the BlackList row of the SealTalk demo's local store (cn.rongcloud.im.db),
 * which is not a published library: one user the signed-in user has blocked.
 */
package cn.rongcloud.im.db;

public class BlackList {
    private String userId;
    private String status;
    private String timestamp;

    public BlackList(String userId, String status, String timestamp) {
        this.userId = userId;
        this.status = status;
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
