package com.talvetra.doki.media.entity

/**
 * Category information of a makeup layer (MakeupLayer.metaData).
 */
class MakeMetaData
