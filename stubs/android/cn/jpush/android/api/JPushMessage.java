// Stand-in for JPush's JPushMessage: the result of a tag or alias operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    private final int sequence;
    private final Set<String> tags;
    private final String alias;

    JPushMessage(int sequence, Set<String> tags, String alias) {
        this.sequence = sequence;
        this.tags = tags;
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return 0;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getAlias() {
        return alias;
    }
}
