CREATE TABLE IF NOT EXISTS trade_dw (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, login BIGINT, platform VARCHAR(16), ticket BIGINT, amount DECIMAL(18, 2), dw_type INT,
    close_time DATETIME, KEY idx_trade_dw_c_id (c_id), KEY idx_trade_dw_close_time (close_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS trade_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, login BIGINT, platform VARCHAR(16), ticket BIGINT, symbol VARCHAR(32), cmd INT,
    volume DECIMAL(18, 2), profit DECIMAL(18, 2), commission DECIMAL(18, 2), swaps DECIMAL(18, 2), open_time DATETIME, close_time DATETIME,
    KEY idx_trade_history_close_time (close_time)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
ALTER TABLE custom_info ADD COLUMN IF NOT EXISTS ib_no VARCHAR(64), ADD COLUMN IF NOT EXISTS wallet_balance DECIMAL(18, 2), ADD COLUMN IF NOT EXISTS ib_balance DECIMAL(18, 2),
    ADD COLUMN IF NOT EXISTS follow_balance DECIMAL(18, 2);
ALTER TABLE custom_login ADD COLUMN IF NOT EXISTS add_time DATETIME;
CREATE TABLE IF NOT EXISTS account_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, c_id BIGINT, login BIGINT, platform VARCHAR(16), balance FLOAT, equity FLOAT, floating FLOAT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS trade_swaps (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, ticket BIGINT, login BIGINT, platform VARCHAR(16), symbol VARCHAR(32), amount FLOAT, swaps_date DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS tw_cooperate_daily (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, ib_no VARCHAR(64), total_profit FLOAT, negative_profit FLOAT, deposit_fee FLOAT, withdrawal_fee FLOAT,
    rebate FLOAT, commission FLOAT, hidden FLOAT, sum_rebate FLOAT, ptc FLOAT, deposit_comment FLOAT, settlement_pl FLOAT, dba FLOAT,
    ass_base FLOAT, ass_ratio FLOAT, final_profit FLOAT, summary_type INT, summary_date DATE, start_date DATE, end_date DATE
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS cooperative_partner (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, type INT, name VARCHAR(255), email VARCHAR(255), phone VARCHAR(64), country VARCHAR(64),
    company VARCHAR(255), remark VARCHAR(500), status INT, approve_remark VARCHAR(500), approve_time DATETIME, approve_user BIGINT,
    add_time DATETIME, add_user BIGINT, modify_time DATETIME, modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS daily_account_finance (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, login BIGINT, platform VARCHAR(16), daily_date DATE, balance FLOAT, equity FLOAT, deposit FLOAT, withdraw FLOAT,
    KEY idx_daily_account_finance (login, daily_date)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS daily_trade_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, login BIGINT, platform VARCHAR(16), daily_date DATE, volume FLOAT, profit FLOAT, commission FLOAT,
    storage FLOAT, trade_num INT, KEY idx_daily_trade_history (login, daily_date)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS control_panel_statistics (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, date DATE, deposit_amount FLOAT, withdraw_amount FLOAT, net_deposit FLOAT, add_custom_num INT,
    add_login_num INT, volume FLOAT, UNIQUE KEY uk_control_panel_statistics_date (date)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
