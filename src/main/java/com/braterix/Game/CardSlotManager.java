/*
 * Gathers seven card slots into one 960 by 1600 node: the shared closed, sort and opened slots,
 * plus an opened and a closed slot for each side. The com slots are built with 0 and the user
 * slots with 1.
 */
package com.braterix.Game;

import com.ace.Framework.Node_Base;

public class CardSlotManager extends Node_Base {	
	
	/**
	 * Field initializers run before this body, so the slots declared further down already exist
	 * when they are attached.
	 */
	public CardSlotManager() {
		setContentSize(960, 1600);
	
		AddChild(this,m_BadakClosedSlot);
		AddChild(this,m_BadakSortSlot);
		AddChild(this,m_BadakOpenedSlot);
		AddChild(this,m_ComOpenedSlot);
		AddChild(this,m_ComClosedSlot);
		AddChild(this,m_UserOpenedSlot);
		AddChild(this,m_UserClosedSlot);
	}
	
	/**
	 * Resets six slots; m_BadakSortSlot gets no Init call here.
	 */
	public void Init(){
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();
		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
	}
	
	public BadakSortSlot		m_BadakSortSlot		= new BadakSortSlot();
	public BadakClosedSlot		m_BadakClosedSlot	= new BadakClosedSlot();
	public BadakOpenedSlot m_BadakOpenedSlot = new BadakOpenedSlot();
	public UserOpenedSlot 	m_ComOpenedSlot = new UserOpenedSlot(0);
	public UserClosedSlot		m_ComClosedSlot 	= new UserClosedSlot(0);
	public UserOpenedSlot 	m_UserOpenedSlot = new UserOpenedSlot(1);
	public UserClosedSlot		m_UserClosedSlot = new UserClosedSlot(1);
	
	/**
	 * Passes m_BadakSortSlot to the closed slot's ShuffleCard, which decides what moves between
	 * them.
	 */
	public void CardShuffle(){
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}
	
}
