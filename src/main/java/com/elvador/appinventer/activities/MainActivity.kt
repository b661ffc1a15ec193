/*
 * Hosts the navigation graph inside a drawer and a three-button bottom bar, and overlays a player
 * fragment and a search fragment in their own containers above the navigated content. onCreate
 * wires the navigation controller, drawer and bottom bar, then reacts to launch extras by opening
 * a slug in the player or showing a notification dialog. The selected tab lives in MainViewModel
 * so it survives recreation, and selectTab and navigateTo send tab and drawer navigation through
 * one single-top route. Back presses, rotations and resumes check the player fragment before
 * falling back to navigation or exiting.
 */
package com.elvador.appinventer.activities

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elvador.appinventer.R
import com.elvador.appinventer.databinding.ActivityMainBinding
import com.elvador.appinventer.models.Highlight
import com.elvador.appinventer.viewmodels.MainViewModel
import network.ApiResult as ResultOf
import drawer.DrawerToggle
import kotlinx.coroutines.launch
import app.player.PlayerFragment
import app.player.SearchFragment
import app.network.ErrorView
import app.ui.BackClickListener
import ui.CopyAddressListener
import app.ui.DestinationChangeListener
import app.ui.DialogActionListener
import app.ui.MainActivityBase
import app.ui.NavigationClickListener
import utils.getPendingUpdateVersion
import utils.showUpdateDialog
import java.util.ArrayList

class MainActivity : MainActivityBase(R.layout.activity_main) {

    val binding by viewBinding(ActivityMainBinding::class.java)

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Built in onCreate around the error layout and read through stateHandler.
     */
    lateinit var _stateHandler: ErrorView

    @JvmField var drawerToggle: DrawerToggle? = null

    /**
     * Scoped to this activity's ViewModelStore, so page and loading survive configuration changes.
     */
    val mainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
    )

    /**
     * Wall-clock millis of the last back press at home that showed the exit toast; 0 means none
     * yet.
     */
    var lastBackPressTime: Long = 0L

    /**
     * Kept so the prompt can be cancelled when the second press exits.
     */
    var exitToast: Toast? = null

    val stateHandler: ErrorView
        get() = _stateHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        _stateHandler = ErrorView(binding.errorLayout, this)
        // Looked up only after setContentView, because the nav host container is inflated with the
        // layout.
        val navHost = supportFragmentManager.findFragmentById(binding.navHostFragmentContainer.id) as NavHostFragment
        navController = navHost.findNavController()
        setSupportActionBar(binding.toolbar)
        binding.navView.setupWithNavController(navController)
        // Syncing after registration makes the toolbar icon match the drawer's current open or
        // closed state.
        drawerToggle = DrawerToggle(
            /* activity = */ this,
            /* drawerLayout = */ binding.drawerLayout,
            /* toolbar = */ binding.toolbar,
        ).also { binding.drawerLayout.addDrawerListener(it); it.syncState() }
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))
        // Restores the tab stored in the ViewModel, which also navigates to that tab's
        // destination.
        selectTab(mainViewModel.page)
        with(binding.bottomNav) {
            navigation1.setOnClickListener(NavigationClickListener(this@MainActivity, 0))
            navigation2.setOnClickListener(BackClickListener(this@MainActivity, 0))
            navigation3.setOnClickListener(NavigationClickListener(this@MainActivity, 1))
        }
        // This replaces the listener set by setupWithNavController, so drawer clicks go through
        // navigateTo; returning false leaves the item unhighlighted.
        binding.navView.setNavigationItemSelectedListener { item ->
            navigateTo(item.itemId, null)
            false
        }
        intent.extras?.let { extras ->
            extras.keySet().forEach { key ->
                when (key) {
                    "slug" -> openSlugInPlayer(extras.getString(key)!!)
                    "message" -> {
                        // The default text is used when the stored value is null.
                        val message = extras.getString(
                            key,
                            resources.getString(R.string.notifyDes),
                        )
                        MaterialAlertDialogBuilder(this).apply {
                            setTitle(R.string.notifyTitle)
                            setMessage(message)
                            setPositiveButton(R.string.ok, DialogActionListener.OPEN_RATING)
                        }.create().apply {
                            show()
                            // Button colours are set after show(), since the dialog's buttons do
                            // not exist before it is shown.
                            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tab 0 goes home, 1 to highlights and 2 to channels with cat set to "Sports", the only tab
     * that sets loading. Any other value stores the page and clears every selection without
     * navigating.
     */
    fun selectTab(tab: Int) {
        mainViewModel.page = tab
        with(binding.bottomNav) {
            navigation1.isSelected = tab == 0
            navigation2.isSelected = tab == 1
            val isSports = tab == 2
            mainViewModel.loading = isSports
            navigation3.isSelected = isSports
        }
        when (tab) {
            0 -> navigateTo(R.id.homeFragment, null)
            1 -> navigateTo(R.id.highlightsFragment, null)
            2 -> navigateTo(R.id.channelsFragment, bundleOf("cat" to "Sports"))
        }
    }

    /**
     * Order matters: an open drawer only closes, then the error view is hidden. With a player
     * present, a portrait player toggles full screen, an open search is removed, home toggles full
     * screen, and anything else goes back normally. Without a player, search is removed, home
     * needs two presses, and other screens go back.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
            return
        }
        stateHandler.hideError()
        val searchFragment = supportFragmentManager.findFragmentById(
            binding.containerSearch.id,
        )
        getCurrentChannelFragment()?.apply {
            when {
                isPortrait -> toggleFullScreen()
                searchFragment != null -> supportFragmentManager.beginTransaction().remove(
                    searchFragment,
                ).commit()

                navController.currentDestination == navController.graph.findNode(R.id.homeFragment) ->
                    toggleFullScreen()

                else -> super.onBackPressed()
            }
        } ?: if (searchFragment != null) {
            supportFragmentManager.beginTransaction().remove(searchFragment).commit()
        } else if (navController.currentDestination == navController.graph.findNode(R.id.homeFragment)) {
            // Check if the back press occurred within 2 seconds
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                exitToast?.cancel() // Cancel the toast if it's still visible
                super.onBackPressed() // Exit the activity
            } else {
                // Create and show the exit prompt Toast
                exitToast = Toast.makeText(
                    this,
                    "Press back again to exit",
                    Toast.LENGTH_SHORT,
                ).also { it.show() }
                lastBackPressTime = System.currentTimeMillis()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only a portrait player reacts: rotating to portrait while full screen closes full screen,
     * and rotating to landscape while not full screen enters it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        supportFragmentManager.findFragmentById(
            binding.containerPlayer.id,
        )?.let { player ->
            if (player is PlayerFragment) {
                if (player.isPortrait) {
                    if (player.isFullScreen() && newConfig.orientation ==
                        Configuration.ORIENTATION_PORTRAIT
                    ) {
                        player.closeFullScreen(true)
                    } else if (!player.isFullScreen() && newConfig.orientation ==
                        Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        player.enterFullScreen(true)
                    }
                }
            }
        }
    }

    /**
     * The image loads asynchronously into an ImageView wrapped in a LinearLayout with 15-pixel
     * margins, and the negative button hands the wallet address to CopyAddressListener.
     */
    fun showDonateDialog(walletAddress: String, imageUrl: String, message: String) {
        MaterialAlertDialogBuilder(this).apply {
            setTitle(R.string.donate)
            setMessage(message)
            setPositiveButton("Ok", DialogActionListener.CONFIRM)
            setNegativeButton("Copy Wallet Address", CopyAddressListener(this@MainActivity, walletAddress))
            val imageView = ImageView(this@MainActivity)
            Glide.with(this@MainActivity).load(imageUrl).into(imageView)
            val container = LinearLayout(this@MainActivity)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                setMargins(15, 15, 15, 15)
            }
            imageView.layoutParams = params
            container.addView(imageView)
            setView(container)
        }.create().apply {
            show()
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE)
            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Any menu item adds a new SearchFragment to the search container and consumes the event; each
     * call adds another instance.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        supportFragmentManager.commit {
            add(
                binding.containerSearch.id,
                SearchFragment(),
            )
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        val fragment = getCurrentChannelFragment()
        if (fragment != null) {
            // Forces the motion layout to its end state while a portrait player is shown.
            if (fragment.isPortrait && binding.motionBaseMain.progress < 1f) {
                binding.motionBaseMain.progress = 1f
            }
        }
        // A pending update closes the player before the update dialog appears.
        val latestVersionCode = packageManager.getPendingUpdateVersion()
        if (latestVersionCode != null) {
            fragment?.closeFragment()
            showUpdateDialog(latestVersionCode.toInt(), this)
        }
    }

    /**
     * The highlights state must already be Success, or the cast throws. With more than three
     * entries, three random ones are returned unfiltered; otherwise a copy without entries titled
     * title is returned, e.g. two entries with one match give one.
     */
    fun getHighlightsByTitle(title: String): List<Highlight> {
        val result = mainViewModel.highlightsState.value as ResultOf.Success<List<Highlight>>
        val matchings = result.highlights
        return if (matchings.size > 3) {
            matchings.shuffled().take(3)
        } else {
            ArrayList<Highlight>().apply {
                addAll(matchings)
                removeIf { it.getTitle() == title }
            }
        }
    }

    /**
     * Returns null when the player container is empty or holds another fragment type.
     */
    fun getCurrentChannelFragment(): PlayerFragment? {
        val currentFragment = supportFragmentManager.findFragmentById(
            binding.containerPlayer.id,
        )
        return if (currentFragment != null && currentFragment is PlayerFragment) {
            currentFragment
        } else {
            null
        }
    }

    fun navigateTo(
        destinationId: Int,
        arguments: Bundle?,
    ) {
        // Skips navigation to the current destination. Popping to home keeps home under the new
        // destination.
        if (navController.currentDestination != navController.graph.findNode(destinationId)) {
            navController.navigate(
                destinationId,
                arguments,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, false)
                    .build(),
            )
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled with the activity's lifecycle. With no
     * player, a new one is added with the slug argument and orientation is left to the system; an
     * existing player is reused as a non-highlight.
     */
    fun openSlugInPlayer(slug: String) {
        lifecycleScope.launch {
            // May show an ad dialog first and resumes once it is done
            mainViewModel.adsManager.waitForAd(supportFragmentManager)
            val fragment = getCurrentChannelFragment()
            if (fragment == null) {
                supportFragmentManager.commit {
                    add(
                        binding.containerPlayer.id,
                        PlayerFragment().apply { arguments = bundleOf("slug" to slug) },
                    )
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                PlayerFragment.openPlayer(fragment, slug, isHighlight = false)
            }
        }
    }
}
