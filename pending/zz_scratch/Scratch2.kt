package files.search
// Local trial placeholder (pending/trial.sh only; never built by the project)
class SearchFragment : androidx.fragment.app.Fragment()
