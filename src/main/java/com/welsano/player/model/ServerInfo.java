package com.welsano.player.model;

/**
 * The server part (server_info) of the player_api.php login reply; the app reads none of its values.
 */
public class ServerInfo {
}
