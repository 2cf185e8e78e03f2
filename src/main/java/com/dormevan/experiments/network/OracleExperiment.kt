package com.dormevan.experiments.network

class OracleExperiment {
    class Exception : RuntimeException()
}
