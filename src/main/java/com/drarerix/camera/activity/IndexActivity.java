/*
 * Empty activity with no members of its own; all behavior comes from BaseActivity.
 */
package com.drarerix.camera.activity;

import org.ixvenex.ui.BaseActivity;

public class IndexActivity extends BaseActivity {

}
