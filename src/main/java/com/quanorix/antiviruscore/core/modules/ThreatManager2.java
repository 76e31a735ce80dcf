/*
 * Keeps an in-memory list of threat entries in a BehaviorSubject and mirrors writes to a
 * ThreatStore, running store operations on one single-thread scheduler so they happen one at a
 * time in submission order. Adds and removes change the store first and patch the cached list only
 * after the store call completes; loadThreatsAsync replaces the cache with the full store
 * contents. The store is opened lazily by getStore on first use.
 */
package com.quanorix.antiviruscore.core.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.annotation.CheckReturnValue;
import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import unnamed.ComponentStore;
import unnamed.HiltScreenComponent;
import unnamed.ListEntry;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ThreatStore;

/** Owns threats cache and serialization of threat database operations */
@Singleton
public class ThreatManager2 implements HiltScreenComponent {
   /**
    * A single thread, so database reads and writes never overlap.
    */
   public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
   /**
    * Starts with an empty list; the cache methods mutate this same list instance and re-emit it.
    */
   public final BehaviorSubject<List<ListEntry>> threatsSubject = BehaviorSubject.createDefault(new ArrayList<>());
   public ThreatStore store;

   @Inject
   public ThreatManager2() {
   }

   private void deleteFromStore(List threats) throws Throwable {
      this.getStore().deleteAll(threats);
   }

   private void insertIntoStore(List threats) throws Throwable {
      this.getStore().insertAll(threats);
   }

   private void cacheRemovedThreats(List threats) throws Throwable {
      this.removeFromCache(threats);
   }

   private void cacheAddedThreats(List threats) throws Throwable {
      this.appendToCache(threats);
   }

   private ListEntry queryThreat(String threatName) throws Exception {
      return this.getStore().findByName(threatName);
   }

   public static boolean isRealThreat(ListEntry entry) throws Throwable {
      // Compared by identity with the EMPTY sentinel.
      return entry != ListEntry.EMPTY;
   }

   private List<ListEntry> loadAllThreats() throws Exception {
      return this.getStore().getAll();
   }

   public Observable<List<ListEntry>> getThreats() {
      if (!this.threatsSubject.hasValue()) {
         this.loadThreatsAsync();
      }

      return this.threatsSubject;
   }

   @CheckReturnValue
   public Completable removeThreats(List<ListEntry> threats) {
      // Lazy until subscribed; if the delete throws, the cache is left unchanged.
      return Completable.fromAction(() -> {
         this.deleteFromStore(threats);
      }).subscribeOn(this.scheduler).doOnComplete(() -> {
         this.cacheRemovedThreats(threats);
      });
   }

   public final void removeFromCache(List<ListEntry> threats) {
      List<ListEntry> list = this.threatsSubject.getValue();
      // removeAll matches entries by equals.
      list.removeAll(threats);
      this.threatsSubject.onNext(list);
   }

   @CheckReturnValue
   public Completable addThreats(List<ListEntry> threats) {
      return Completable.fromAction(() -> {
         this.insertIntoStore(threats);
      }).subscribeOn(this.scheduler).doOnComplete(() -> {
         this.cacheAddedThreats(threats);
      });
   }

   public final void appendToCache(List<ListEntry> threats) {
      List<ListEntry> list = this.threatsSubject.getValue();
      list.addAll(threats);
      this.threatsSubject.onNext(list);
   }

   @CheckReturnValue
   public Maybe<ListEntry> findThreatAsync(String threatName) {
      // The query runs on the subscriber's thread; the filter drops the sentinel so a missing name
      // completes empty, and results are then delivered on the single scheduler.
      return Maybe.fromCallable(() -> {
         return this.queryThreat(threatName);
      })
              .filter(threatName1 -> {
                  return isRealThreat(threatName1);
              })
              .observeOn(this.scheduler);
   }

   public final ThreatStore getStore() {
      // Fetched and opened once; later calls reuse the same store.
      if (this.store == null) {
         this.store = ComponentStore.getOrCreate(ThreatStore.class);
         this.store.open();
      }

      return this.store;
   }

   @CheckReturnValue
   public Single<List<ListEntry>> loadThreatsAsync() {
      return Single.fromCallable(() -> {
         return this.loadAllThreats();
      }).subscribeOn(this.scheduler).doOnSuccess(this.threatsSubject::onNext);
   }
}
