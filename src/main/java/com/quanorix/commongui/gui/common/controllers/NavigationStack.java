/*
 * Holds the back stack of pages as a java.util.Stack of entries, each pairing a controller class
 * with a Bundle of arguments or saved state; the top is the page on screen and index 0 is the
 * root. Hosts push entries as pages open, overwrite the top entry's Bundle before leaving it, and
 * pop back to earlier entries. writeToParcel and the Parcel constructor form a pair: a count, then
 * a class and a Bundle for each entry.
 */
package com.quanorix.commongui.gui.common.controllers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Stack;

import unnamed.FragmentHost;
import unnamed.FragmentHostActivity;

public class NavigationStack implements Parcelable {

	public static class StackEntry {
		public Class<?> m_controllerClass;
		
		public Bundle m_arguments;
		
		public StackEntry(Class<?> controllerClass, Bundle arguments){
			m_controllerClass = controllerClass;
			m_arguments = arguments;
		}
		
		public Class<?> getPageClass(){
			return m_controllerClass;
		}
		public Bundle getArguments(){
			return m_arguments;
		}
		/**
		 * Static setter that replaces the entry's Bundle in place and hands back the same Bundle.
		 */
		public static Bundle setArguments(StackEntry entry, Bundle arguments) {
			entry.m_arguments = arguments;
			return arguments;
		}
	}
	
	public static final Parcelable.Creator<NavigationStack> CREATOR = new Parcelable.Creator<NavigationStack>() {
		@Override
		public NavigationStack createFromParcel(Parcel in) {
			return new NavigationStack(in);
		}
		@Override
		public NavigationStack[] newArray(int size) {
			return new NavigationStack[size];
		}
	};

	/**
	 * Public and also returned as is by getStack and getEntries, so callers can change it
	 * directly.
	 */
	public Stack<StackEntry> stack;
	
	public NavigationStack(Parcel in){
		stack = new Stack<StackEntry>();
		int length = in.readInt();
		for(int i = 0; i < length; i++){
			Class<?> controllerClass = (Class<?>)in.readValue(null);
			// Only entries whose class is a FragmentHostActivity or FragmentHost subtype are
			// rebuilt into the stack.
			if(FragmentHostActivity.class.isAssignableFrom(controllerClass) 
					|| FragmentHost.class.isAssignableFrom(controllerClass)){
				Bundle arguments = in.readBundle(); 
				stack.add(new StackEntry(controllerClass, arguments));
			}
		}
	}
	
	public NavigationStack(StackEntry ... initialList){
		stack = new Stack<StackEntry>();
		for (int i=0; i<initialList.length; i++){
			stack.push(initialList[i]);
		}
	}
	
	/**
	 * Update state of top element
	 * @param state
	 */
	public void saveCurrentState(Bundle state){
		// On an empty stack the given state is dropped without effect.
		if(!stack.isEmpty()){
			StackEntry.setArguments(stack.peek(), state);
		}
	}
	
	public StackEntry push(Class<?> controllerClass, Bundle arguments){
		StackEntry out = new StackEntry(controllerClass, arguments);
		stack.add(out);
		return out;
	}
	
	public Collection<StackEntry> getEntries(){
		return stack;
	}

	/**
	 * @return Last StackEntry. Null if stack is empty
	 */
	public StackEntry pop(){
		if(!stack.empty()){
			return stack.pop();
		} else {
			return null;
		}
	}
	
	/**
	 * Drops the top entry and returns the new top while leaving it on the stack; for example [A,
	 * B, C] becomes [A, B] and B is returned. With one or no entries nothing changes and null
	 * comes back, so the root page is never popped here.
	 */
	public StackEntry popToPrevious(){
		if(canGoBack()){
			stack.pop();
			return stack.peek();
		} else {
			return null;
		}
	}
	
	public boolean canGoBack(){
		// Back navigation needs at least two entries, so a lone root page cannot go back.
		return stack.size() > 1;
	}
		
	public void clear(){
		stack.clear();
	}
	
	public StackEntry getTop(){
		return stack.isEmpty() ? null : stack.peek();
	}
	
	public Stack<StackEntry> getStack(){
		return stack;
	}
	
	public void addAll(Collection<StackEntry> stackEntries){
		stack.addAll(stackEntries);
	}
	
	/**
	 * Adds the other stack's entries as the same objects, bottom first, so their order is kept
	 * above the current top.
	 */
	public void appendAll(NavigationStack other){
		stack.addAll(other.getStack());
	}
	
	/**
	 * Returns the root entry, since Stack index 0 holds the first element pushed.
	 */
	public StackEntry getFirst(){
		return stack.isEmpty() ? null : stack.get(0);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// The size goes first so the reading constructor knows how many class and Bundle pairs
		// follow.
		out.writeInt(stack.size());
		for(StackEntry stackEntry : stack){
			out.writeValue(stackEntry.getPageClass());
			Bundle arguments = stackEntry.getArguments();
			out.writeBundle(arguments);
		}
	}
}
