// Stands in for Play Core 1.x's own task type (com.google.android.play:core, not served here), which
// the app update code is written against (its result is not marked nullable, unlike the gms Task).
// It only wraps a served com.google.android.gms.tasks.Task, which does the work; listeners run on the
// main thread.
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
  private final com.google.android.gms.tasks.Task<ResultT> task;

  public Task(com.google.android.gms.tasks.Task<ResultT> task) {
    this.task = task;
  }

  public boolean isComplete() {
    return task.isComplete();
  }

  public boolean isSuccessful() {
    return task.isSuccessful();
  }

  public ResultT getResult() {
    return task.getResult();
  }

  public Exception getException() {
    return task.getException();
  }

  public Task<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
    task.addOnCompleteListener(done -> listener.onComplete(this));
    return this;
  }

  public Task<ResultT> addOnSuccessListener(final OnSuccessListener<? super ResultT> listener) {
    task.addOnSuccessListener(listener::onSuccess);
    return this;
  }
}
