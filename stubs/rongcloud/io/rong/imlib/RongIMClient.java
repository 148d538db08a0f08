/*
 * Stand-in for RongCloud IMLib's RongIMClient, which no registry serves: the callback and status
 * types that connect and the blacklist calls of RongIM answer with.
 */
package io.rong.imlib;

public class RongIMClient {

    /** Answer to RongIM.connect: the database is opened first, then the user id is given. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** The in-memory stand-in never fails a call, so no code is ever given. */
    public enum ErrorCode {
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST,
        NOT_IN_BLACK_LIST
    }
}
