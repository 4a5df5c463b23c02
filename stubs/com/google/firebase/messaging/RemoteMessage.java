// Stand-in for Firebase Cloud Messaging (see README): the raw FCM message.
package com.google.firebase.messaging;

import java.io.Serializable;

public class RemoteMessage implements Serializable {

    private final int priority;

    public RemoteMessage(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
