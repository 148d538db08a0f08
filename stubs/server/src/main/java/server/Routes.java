/* Part of the server replacement (see Server.java): every group of routes. */
package server;

final class Routes {

    private Routes() {
    }

    static void registerAll(Server server) {
        AccountRoutes.register(server);
        FriendRoutes.register(server);
        MyselfRoutes.register(server);
        FoundRoutes.register(server);
        UserInfoRoutes.register(server);
        DynamicRoutes.register(server);
    }
}
