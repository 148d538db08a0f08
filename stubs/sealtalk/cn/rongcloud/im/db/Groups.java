/*
 * Replacement for the Groups row of the SealTalk demo's local store (cn.rongcloud.im.db), which
 * is not a published library: one group of the signed-in user.
 */
package cn.rongcloud.im.db;

public class Groups {
    private String groupsId;
    private String name;
    private String portraitUri;
    /** "1" when the signed-in user is the group's master, else "0". */
    private String role;

    public Groups(String groupsId, String name, String portraitUri, String role) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
    }

    public String getGroupsId() {
        return groupsId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRole() {
        return role;
    }
}
