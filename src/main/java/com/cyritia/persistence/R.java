package com.cyritia.persistence;

public final class R {
    private R() {
    }
}
