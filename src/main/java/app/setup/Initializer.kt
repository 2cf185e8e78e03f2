package app.setup

/** The initializer lists' element type under the name that some initializers implement it by. */
typealias Initializer = RewardPriceSource
