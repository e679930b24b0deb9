// Stand-in for the Firebase instance id (firebase-iid): its tokens come from Google's servers, which can't be had here.
// Only the members MainViewModel calls; the token is made once per process and handed out as the install's push token.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

interface InstanceIdResult {
    val id: String
    val token: String
}

class FirebaseInstanceId private constructor() {
    private val result = object : InstanceIdResult {
        override val id = UUID.randomUUID().toString()
        override val token = "$id:push"
    }

    /**
     * The task is already complete with this result, where Firebase's task waits on its servers
     * and can fail.
     */
    val instanceId: Task<InstanceIdResult> get() = Tasks.forResult(result)

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
