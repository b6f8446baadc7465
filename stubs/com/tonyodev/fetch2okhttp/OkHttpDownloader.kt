// Stand-in for Fetch2's fetch2okhttp (not served by a registry): hands Fetch the OkHttp client it downloads with.
package com.tonyodev.fetch2okhttp

import okhttp3.OkHttpClient

class OkHttpDownloader(val client: OkHttpClient)
