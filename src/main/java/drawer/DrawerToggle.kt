package drawer

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.elvador.appinventer.R

/** The toolbar's drawer button: opens and closes the main drawer. */
class DrawerToggle(activity: Activity, drawerLayout: DrawerLayout, toolbar: Toolbar) :
    ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
