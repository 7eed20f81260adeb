/*
 * Supplies the figures for a statistics view. Argument-free queries return overall summaries and
 * balances. The rest take a StatisticsDataEntity filter and return scalar totals, single dynamic
 * DTOs, per-row lists or rankings. Many quantities come as a pair: a count or sum method and a
 * list method giving the rows behind it, for example getAddCustomNum and getAddCustomList. Sums
 * come back as BigDecimal, counts as Integer, and both need null checks before arithmetic or
 * unboxing.
 */
package com.crm.manager.dao.mapper;

import com.crm.manager.dto.StatisticsCustomerRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsCustomDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDataDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsIbDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsLoginDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsTradeDynamicDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;
import com.crm.rely.backend.core.pojo.view.AccountInfoView;
import com.crm.rely.backend.core.pojo.view.TradeDwView;
import com.crm.rely.backend.core.pojo.view.TradeHistoryView;

import java.math.BigDecimal;
import java.util.List;

public interface StatisticsDataMapper {

	/**
	 * These eight methods take no filter, so they describe the whole data set rather than a chosen
	 * period.
	 */
	StatisticsDataDto getInfoCustomSummary();

	StatisticsDataDto getInfoLoginSummary();

	Integer getInfoTradeCustomNum();

	Integer getInfoDepositCustomNum();

	AccountInfoView getInfoAccountSummary();

	/**
	 * Each balance is a separate BigDecimal sum: wallet, IB and follow.
	 */
	BigDecimal getWalletBalance();

	BigDecimal getIbBalance();

	BigDecimal getFollowBalance();

	/**
	 * From here on, every method reads through the same StatisticsDataEntity, so one filter object
	 * keeps all the figures consistent with each other.
	 */
	TradeDwView getTradeDwSum(StatisticsDataEntity entity);

	/**
	 * The IB commission, withdraw, transfer and the two Cmmission transfer amounts are separate
	 * sums; the Ib-suffixed one is distinct from getIbCmmissionTransfer.
	 */
	BigDecimal getIbCommission(StatisticsDataEntity entity);

	BigDecimal getIbWithdraw(StatisticsDataEntity entity);

	BigDecimal getIbTransfer(StatisticsDataEntity entity);

	BigDecimal getIbCmmissionTransfer(StatisticsDataEntity entity);

	BigDecimal getIbCmmissionTransferIb(StatisticsDataEntity entity);

	/**
	 * Some counts return a StatisticsDynamicDto instead of an Integer, so they carry more than one
	 * number per call.
	 */
	StatisticsDynamicDto getTradeHistory(StatisticsDataEntity entity);

	Integer getAddDepositNum(StatisticsDataEntity entity);

	Integer getAddTradeLoginNum(StatisticsDataEntity entity);

	StatisticsDynamicDto getTradeDwNum(StatisticsDataEntity entity);


	/**
	 * Active customer and login-trade counts return DTOs, while getActiveLoginNum returns a plain
	 * Integer.
	 */
	StatisticsDynamicDto getActiveCustomNum(StatisticsDataEntity entity);

	Integer getActiveLoginNum(StatisticsDataEntity entity);

	StatisticsDynamicDto getActiveLoginTradeNum(StatisticsDataEntity entity);


	Integer getAddCustomNum(StatisticsDataEntity entity);

	Integer getAddIbNum(StatisticsDataEntity entity);

	Integer getAddLoginNum(StatisticsDataEntity entity);

	/**
	 * Profit figures come back as view objects: deposit and withdrawal profit as TradeDwView,
	 * trade profit as TradeHistoryView.
	 */
	TradeDwView getTradeDwProfitSum(StatisticsDataEntity entity);

	TradeHistoryView getTradeHistoryProfit(StatisticsDataEntity entity);

	/**
	 * The list methods give the rows behind the counts above: added customers, IBs, logins and
	 * deposits as custom DTOs, and activity and trades as trade DTOs.
	 */
	List<StatisticsCustomDynamicDto> getAddCustomList(StatisticsDataEntity entity);

	List<StatisticsCustomDynamicDto> getAddIBList(StatisticsDataEntity entity);

	List<StatisticsCustomDynamicDto> getAddLoginList(StatisticsDataEntity entity);

	List<StatisticsCustomDynamicDto> getAddDepositList(StatisticsDataEntity entity);

	List<StatisticsTradeDynamicDto> getActiveCustomList(StatisticsDataEntity entity);

	List<StatisticsTradeDynamicDto> getActiveLoginList(StatisticsDataEntity entity);

	List<StatisticsTradeDynamicDto> getActiveLoginTradeList(StatisticsDataEntity entity);

	List<StatisticsTradeDynamicDto> getTradeList(StatisticsDataEntity entity);

	/**
	 * Deposit and withdrawal rows come per login, and the IB lists match the IB sums one to one.
	 */
	List<StatisticsLoginDynamicDto> getTradeDwList(StatisticsDataEntity entity);

	List<StatisticsIbDynamicDto> getIbCommissionList(StatisticsDataEntity entity);

	List<StatisticsIbDynamicDto> getIbWithdrawList(StatisticsDataEntity entity);

	List<StatisticsIbDynamicDto> getIbTransferList(StatisticsDataEntity entity);

	List<StatisticsIbDynamicDto> getIbCmmissionTransferList(StatisticsDataEntity entity);

	List<StatisticsIbDynamicDto> getIbTransferIbList(StatisticsDataEntity entity);

	/**
	 * Deposit, withdraw and trade rankings return customer ranking DTOs; the IB and country
	 * rankings return the generic StatisticsRankingDto.
	 */
	List<StatisticsCustomerRankingDto> getDepositRanking(StatisticsDataEntity entity);

	List<StatisticsCustomerRankingDto> getWithdrawRanking(StatisticsDataEntity entity);

	List<StatisticsCustomerRankingDto> getTradeRanking(StatisticsDataEntity entity);

	List<StatisticsRankingDto> getIbCommissionRanking(StatisticsDataEntity entity);

	List<StatisticsRankingDto> getCustomByIbRanking(StatisticsDataEntity entity);

	List<StatisticsRankingDto> getCustomByCountryRanking(StatisticsDataEntity entity);

	List<StatisticsRankingDto> getTradeByCountryRanking(StatisticsDataEntity entity);

	List<StatisticsRankingDto> getDepsitByCountryRanking(StatisticsDataEntity entity);
}
