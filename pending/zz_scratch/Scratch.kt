// SCRATCH placeholders for a local trial only (never commit): the three classes the home/browser knot still lacks.
package app.files3
class MoveToFileDialog : androidx.fragment.app.DialogFragment() { companion object { fun newInstance(paths: List<String>, b: Boolean) = MoveToFileDialog() } }
