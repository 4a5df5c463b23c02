// Stand-in for vivo push's IPushActionListener (outside code, see README): state 0 is success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
