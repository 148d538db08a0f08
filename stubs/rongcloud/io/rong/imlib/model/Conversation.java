/*
 * Stand-in for RongCloud IMLib's Conversation, which no registry serves: only its
 * ConversationType, whose value goes into intents and whose name into the "rong://" chat URI.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE(1, "private"),
        GROUP(3, "group");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
