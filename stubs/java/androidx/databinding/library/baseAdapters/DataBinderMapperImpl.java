// Stand-in for the data-binding runtime (androidx.databinding), written from this app's calls; not served here.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The base adapters' mapper, which registers no bindings of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
