package app.ui;

/**
 * type decides how target is cast. 0 needs a ComplaintDialog2, 1 a ComplaintFragment, and any
 * other value a ServiceListFragment. A target of the wrong class throws ClassCastException.
 */
public final class StateChangeTask implements Runnable {
    public final int type;
    public final Object target;

    public StateChangeTask(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                app.ui.ComplaintDialog2 ComplaintDialog2 = (app.ui.ComplaintDialog2) this.target;
                r5.b_2.e("this$0", ComplaintDialog2);
                ComplaintDialog2.dismissDialog();
                break;
            case 1:
                complaint.ComplaintFragment ComplaintFragment = (complaint.ComplaintFragment) this.target;
                r5.b_2.e("this$0", ComplaintFragment);
                ComplaintFragment.refresh();
                break;
            default:
                app.servicedetail.ServiceListFragment ServiceListFragment = (app.servicedetail.ServiceListFragment) this.target;
                r5.b_2.e("this$0", ServiceListFragment);
                app.databinding.ServiceSearchBinding serviceSearch = ServiceListFragment.binding;
                // A null binding throws instead of being skipped, so run this only while the
                // binding is set.
                if (serviceSearch == null) {
                    r5.b_2.h("binding");
                    throw null;
                }
                serviceSearch.viewFlipper.setDisplayedChild(3);
                break;
        }
    }
}
