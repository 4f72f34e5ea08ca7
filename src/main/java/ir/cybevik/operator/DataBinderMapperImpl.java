/*
 * Gives data binding one dependency mapper, a new base-adapters DataBinderMapperImpl, in a fresh
 * one-element list on each collectDependencies call; the static block builds an empty
 * SparseIntArray.
 */
package ir.cybevik.operator;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
