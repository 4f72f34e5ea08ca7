// Stand-in for the data-binding runtime (androidx.databinding), written from this app's calls; not served here.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** A module's table of data bindings; this app declares none, so only the dependency list is kept. */
public abstract class DataBinderMapper {
    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
