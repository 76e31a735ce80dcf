/*
 * Builds an ordered chain of page controllers, each with optional argument Bundle, that a page
 * host opens as a unit, and carries that chain as a Parcelable. Every public factory starts from
 * an empty NavigationStack and chains private add overloads in argument order, so the last item
 * given ends up on top. Module identifiers are first turned into classes through AppComponent.
 * Parceling delegates entirely to the wrapped stack, and CREATOR rebuilds it from that same
 * format.
 */
package com.quanorix.commongui.gui.common.controllers;

import android.os.Parcel;
import android.os.Parcelable;

import com.quanorix.commongui.gui.common.controllers.NavigationStack.StackEntry;
import com.quanorix.framework.proguard.NotObfuscable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArgumentKey;
import unnamed.ControllerStateBundle;
import unnamed.StateWriter;

@NotObfuscable
public class GuiModuleNavigationPath implements Parcelable{
	private NavigationStack m_navigationStack;

	public static final Parcelable.Creator<GuiModuleNavigationPath> CREATOR = new Parcelable.Creator<GuiModuleNavigationPath>() {
		@Override
		public GuiModuleNavigationPath createFromParcel(Parcel in) {
			// Reads the stack in the format NavigationStack.writeToParcel produced, keeping only
			// entries whose class is a page host type.
			return new GuiModuleNavigationPath(new NavigationStack(in));
		}
		@Override
		public GuiModuleNavigationPath[] newArray(int size) {
			return new GuiModuleNavigationPath[size];
		}
	};

	/**
	 * Private so that paths are only built through the create factories.
	 */
	private GuiModuleNavigationPath(){
		m_navigationStack = new NavigationStack();
	}
	
	private GuiModuleNavigationPath(NavigationStack navigationStack){
		m_navigationStack = navigationStack;
	}
	
	public static GuiModuleNavigationPath create(StackEntry... stackEntries){
		return new GuiModuleNavigationPath().add(stackEntries);
	}
	
	public static GuiModuleNavigationPath create(LinkedHashMap<Class<?>, StateWriter<ArgumentKey>> classes){
		return new GuiModuleNavigationPath().add(classes);
	}

	public static GuiModuleNavigationPath create(Class<?> ... classes){
		return new GuiModuleNavigationPath().add(classes);
	}

	public static GuiModuleNavigationPath create(AppComponent.ModuleId module, Class<?> ... classes){
		// The module's root class goes underneath, then each extra class is pushed above it with
		// null arguments; for example create(SETTINGS, A.class, B.class) yields [settings root, A,
		// B] with B on top.
		return new GuiModuleNavigationPath().add(AppComponent.resolveClass(module)).add(classes);
	}
	public static GuiModuleNavigationPath create(GuiModuleNavigationPath other, Class<?> ... classes){
		return new GuiModuleNavigationPath().add(other).add(classes);
	}

	public static GuiModuleNavigationPath create(AppComponent.ModuleId module){
		return new GuiModuleNavigationPath().add(AppComponent.resolveClass(module));
	}
	
	public static GuiModuleNavigationPath create(GuiModuleNavigationPath other, NavigationStack stack){
		// Entries from other are appended by reference, so both paths share those StackEntry
		// objects and later argument updates to one show in the other.
		return new GuiModuleNavigationPath().add(other).add(stack);
	}
	
	public static GuiModuleNavigationPath create(NavigationStack stack){
		return new GuiModuleNavigationPath().add(stack);
	}
	
	public static GuiModuleNavigationPath create(AppComponent.ModuleId module, StackEntry... stackEntries){
		return new GuiModuleNavigationPath().add(AppComponent.resolveClass(module)).add(stackEntries);
	}
	
	public static GuiModuleNavigationPath create(Class<?> controllerClass, StateWriter<ArgumentKey> state){
		return new GuiModuleNavigationPath().add(controllerClass, state);
	}
	private GuiModuleNavigationPath add(NavigationStack stack){
		m_navigationStack.appendAll(stack);
		return this;
	}
	
	private GuiModuleNavigationPath add(GuiModuleNavigationPath path){
		return this.add(path.getNavigationStack());
	}
	
	private GuiModuleNavigationPath add(StackEntry... stackEntries){
		// Entries are added in the given order as the same objects, not copies.
		m_navigationStack.addAll(Arrays.asList(stackEntries));
		return this;
	}
	
	private GuiModuleNavigationPath add(LinkedHashMap<Class<?>, StateWriter<ArgumentKey>> classes){
		// LinkedHashMap iterates in insertion order, so the first key put becomes the lowest page
		// of the path.
		for(Map.Entry<Class<?>, StateWriter<ArgumentKey>> entry : classes.entrySet()){
			this.add(entry.getKey(), entry.getValue());
		}
		return this;
	}
	
	private GuiModuleNavigationPath add(Class<?> ... controllerClass){
		for(Class<?> c : controllerClass){
			// Pages added from bare classes carry null arguments, so opening them restores no
			// saved state.
			m_navigationStack.push(c, null);
		}
		return this;
	}
	
	private GuiModuleNavigationPath add(Class<?> controllerClass, StateWriter<ArgumentKey> state){
		// The state writer is turned into the entry's argument Bundle by ControllerStateBundle.
		m_navigationStack.push(controllerClass, ControllerStateBundle.createStateBundle(state));
		return this;
	}
	
	/**
	 * Returns the live stack rather than a copy, so changes made through it alter this path.
	 */
	public NavigationStack getNavigationStack(){
		return m_navigationStack;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		m_navigationStack.writeToParcel(out, arg1);
	}
}
