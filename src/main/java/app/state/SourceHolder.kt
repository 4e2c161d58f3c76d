package app.state

import app.vallaria.VallaRiaScene

/**
 * Holds one VallaRiaScene fixed at construction; it cannot be reassigned afterwards.
 */
class SourceHolder(val source: VallaRiaScene)
