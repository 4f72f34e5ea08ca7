/*
 * Animatable "childrenAlpha" property for a ViewGroup: set records the value in a view tag and
 * copies it onto every current child, and get reads that tag back.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import ir.cybevik.operator.toosan.R;

public final class ChildrenAlphaProperty extends Property {
  public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public final Object get(Object object) {
    ViewGroup viewGroup = (ViewGroup) object;
    // With no tag yet, the property reports 1.0, meaning fully opaque.
    Float f = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (f != null) {
      return f;
    }
    return Float.valueOf(1.0f);
  }

  @Override
  public final void set(Object object, Object obj) {
    ViewGroup viewGroup = (ViewGroup) object;
    float alpha = ((Float) obj).floatValue();
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
    // Only the children present at the time of this call are updated; a child added later keeps
    // its own alpha.
    int childCount = viewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      viewGroup.getChildAt(i).setAlpha(alpha);
    }
  }
}
