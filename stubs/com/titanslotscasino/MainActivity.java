// Stand-in for the slot game's main screen, which is not part of this project.
package com.titanslotscasino;

import android.app.Activity;

public class MainActivity extends Activity {
}
