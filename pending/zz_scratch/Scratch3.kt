package net.galvivik.helper.main
// Local trial placeholder (pending/trial.sh only; never built by the project)
class ScratchMainBinding(@JvmField val bottomNavigation: com.google.android.material.bottomnavigation.BottomNavigationView)
class MainActivity : androidx.fragment.app.FragmentActivity() { val binding: ScratchMainBinding get() = TODO() }
