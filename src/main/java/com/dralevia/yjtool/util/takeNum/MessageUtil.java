/*
 * Singleton holding fixed settings that other classes read: the game's parameter name, the log
 * host and port, and the more-games page address.
 */
package com.dralevia.yjtool.util.takeNum;

public class MessageUtil {
    private static MessageUtil instance;

    public String ntOnlineNumName = "kpjl";//服务器上本游戏参数的名字
    public String logHost = "stats.example";//日志端口所在主机
    public int logPort = 14841;
    public String moreGameUrl = "http://stats.example:14840/moregame.html";//更多游戏页面

    public static synchronized MessageUtil getInstance() {
        if (instance == null) {
            instance = new MessageUtil();
        }
        return instance;
    }
}
