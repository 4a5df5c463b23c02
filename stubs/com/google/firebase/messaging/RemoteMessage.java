// Stand-in for Firebase Cloud Messaging's RemoteMessage (outside code, see README): the raw FCM message.
package com.google.firebase.messaging;

import java.io.Serializable;

public class RemoteMessage implements Serializable {

    public static final int PRIORITY_HIGH = 1;

    private final int priority;

    public RemoteMessage(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
