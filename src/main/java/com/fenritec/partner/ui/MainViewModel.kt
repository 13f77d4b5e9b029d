/*
 * Empty ViewModel that adds nothing beyond its base class.
 */
package com.fenritec.partner.ui

import androidx.lifecycle.ViewModel

class MainViewModel:ViewModel() {
}
