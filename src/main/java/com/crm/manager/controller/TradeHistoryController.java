/*
 * Declares an empty controller class with no mappings or members.
 */
package com.crm.manager.controller;

public class TradeHistoryController {
}
