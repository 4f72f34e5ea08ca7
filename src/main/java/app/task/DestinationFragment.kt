package app.task

import androidx.fragment.app.Fragment

/** The screen the in-call panel opens next (app.callbacks.CallClickListener); the first commit shows nothing more of it. */
class DestinationFragment : Fragment()
