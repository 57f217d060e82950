// Stand-in for JPush's JPushMessage: the result of a tag or alias operation.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    private final int sequence;

    JPushMessage(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return 0;
    }
}
