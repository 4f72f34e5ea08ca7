package app.task

import androidx.fragment.app.Fragment

/** The screen the in-call panel opens next (app.callbacks.CallClickListener); nothing more of it is shown. */
class DestinationFragment : Fragment()
