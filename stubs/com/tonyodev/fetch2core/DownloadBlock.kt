// Stand-in for Fetch2's fetch2core (not served by a registry): the type of a download's blocks.
// This stand-in downloads each file in one block.
package com.tonyodev.fetch2core

interface DownloadBlock
