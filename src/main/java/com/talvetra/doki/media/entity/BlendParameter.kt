/*
 * Holds a makeup blend type as a string, empty by default.
 */
package com.talvetra.doki.media.entity

/**
 * 美妆混合
 * */
class BlendParameter {
    var type: String = ""
}
