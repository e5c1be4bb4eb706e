// Stand-in for a received HMS push message (com.huawei.hms:push), which no registry serves.
package com.huawei.hms.push

class RemoteMessage(val dataOfMap: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)
}
