package com.welnedor.android.provider

import d0.b_2

/**
 * Adds no members of its own; all behavior comes from the superclass.
 */
class DefaultFileProvider : b_2()
