// Stand-in for the group-header decoration that CollectionRecordActivity names PagingItemDecoration: the same
// PowerfulStickyDecoration under another name.
package paging.widget;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;

public class PagingItemDecoration extends PowerfulStickyDecoration {

    private PagingItemDecoration(PowerGroupListener groupListener) {
        super(groupListener, 120);
    }

    public static class Builder {
        private final PowerGroupListener mGroupListener;

        private Builder(PowerGroupListener listener) {
            mGroupListener = listener;
        }

        public static Builder create(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public PagingItemDecoration build() {
            return new PagingItemDecoration(mGroupListener);
        }
    }
}
