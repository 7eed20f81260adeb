CREATE TABLE IF NOT EXISTS throw_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    serial VARCHAR(64),
    entry INT,
    deal_order BIGINT,
    deal_symbol VARCHAR(64),
    deal_cmd INT,
    deal_volume INT,
    deal_price DECIMAL(20, 6),
    deal_time DATETIME,
    deal_platform VARCHAR(16),
    deal_login BIGINT,
    position_id BIGINT,
    throw_platform VARCHAR(16),
    throw_login BIGINT,
    throw_order BIGINT,
    throw_close_order BIGINT,
    throw_symbol VARCHAR(64),
    throw_cmd INT,
    throw_volume INT,
    throw_time DATETIME,
    comment VARCHAR(64),
    trade_status INT,
    note VARCHAR(512),
    modify_time DATETIME,
    KEY idx_throw_record_serial (serial),
    KEY idx_throw_record_deal (deal_order, entry)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS throw_rules (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    throwLogin BIGINT,
    platform VARCHAR(16),
    cmd INT,
    volumeRate DECIMAL(10, 4),
    symbols VARCHAR(1024),
    suffix VARCHAR(32),
    addTime DATETIME,
    addUser BIGINT,
    addIp VARCHAR(64),
    modifyTime DATETIME,
    modifyUser BIGINT,
    modifyIp VARCHAR(64),
    note VARCHAR(512)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS throw_exclude_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rule_type INT,
    exclude_value VARCHAR(128),
    status INT NOT NULL DEFAULT 1,
    del_flag INT NOT NULL DEFAULT 0,
    note VARCHAR(512),
    add_time DATETIME,
    modify_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS throw_profit (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    rate DOUBLE,
    profit DOUBLE,
    type INT,
    note VARCHAR(512),
    add_time DATETIME,
    add_user BIGINT,
    add_ip VARCHAR(64),
    modify_time DATETIME,
    modify_user BIGINT,
    modify_ip VARCHAR(64)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS throw_profit_account (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    login BIGINT,
    platform VARCHAR(16),
    rate DOUBLE,
    status INT,
    del_flag INT,
    tp_id BIGINT,
    win DOUBLE,
    loss DOUBLE,
    profit DOUBLE,
    balance DOUBLE,
    equity DOUBLE,
    credit DOUBLE,
    tr_id BIGINT,
    add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- The trading platforms' own tables, as the Canal server streams them and the throw queries read them.
CREATE TABLE IF NOT EXISTS mt4_users (
    login BIGINT PRIMARY KEY,
    `group` VARCHAR(64),
    balance DOUBLE,
    equity DOUBLE,
    credit DOUBLE
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mt4_trades (
    ticket BIGINT PRIMARY KEY,
    login BIGINT,
    symbol VARCHAR(64),
    cmd INT,
    volume INT,
    open_time DATETIME,
    open_price DOUBLE,
    sl DOUBLE,
    tp DOUBLE,
    close_time DATETIME,
    close_price DOUBLE,
    commission DOUBLE,
    storage DOUBLE,
    profit DOUBLE,
    comment VARCHAR(64),
    KEY idx_mt4_trades_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mt5_accounts (
    login BIGINT PRIMARY KEY,
    balance DOUBLE,
    equity DOUBLE,
    credit DOUBLE
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mt5_deals (
    deal BIGINT PRIMARY KEY,
    `order` BIGINT,
    position_id BIGINT,
    login BIGINT,
    symbol VARCHAR(64),
    action INT,
    entry INT,
    volume BIGINT,
    price DOUBLE,
    profit DOUBLE,
    comment VARCHAR(64),
    KEY idx_mt5_deals_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS mt5_positions (
    position_id BIGINT PRIMARY KEY,
    login BIGINT,
    symbol VARCHAR(64),
    action INT,
    volume BIGINT,
    time_create DATETIME,
    price_open DOUBLE,
    price_sl DOUBLE,
    price_tp DOUBLE,
    profit DOUBLE,
    storage DOUBLE,
    KEY idx_mt5_positions_login (login)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE OR REPLACE VIEW trade_position_view_MT4 AS
SELECT ticket `order`, login, symbol, cmd, volume, open_time, open_price, sl, tp, profit, storage, commission, 'MT4' platform
FROM mt4_trades WHERE cmd < 2 AND (close_time IS NULL OR close_time <= '1970-01-01 00:00:00');

CREATE OR REPLACE VIEW trade_position_view_MT5 AS
SELECT position_id `order`, login, symbol, action cmd, volume, time_create open_time, price_open open_price, price_sl sl,
       price_tp tp, profit, storage, 0 commission, 'MT5' platform
FROM mt5_positions;

CREATE OR REPLACE VIEW account_view_MT4 AS SELECT login, equity, balance, credit FROM mt4_users;

CREATE OR REPLACE VIEW account_view_MT5 AS SELECT login, equity, balance, credit FROM mt5_accounts;
