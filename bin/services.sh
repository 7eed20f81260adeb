#!/usr/bin/env bash
# Installs (when missing) and starts what the program needs on this machine: MariaDB, Redis, ActiveMQ and the
# stand-in of the sibling services (stubs/standin.py on 18080). Safe to run again.
set -e
cd "$(dirname "$0")/.."
if ! command -v mysqld >/dev/null || ! command -v redis-server >/dev/null || [ ! -d /usr/share/activemq ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server activemq python3 >/dev/null
fi
service mariadb start >/dev/null 2>&1 || service mysql start
redis-cli ping >/dev/null 2>&1 || redis-server --daemonize yes --dir /tmp >/dev/null
ln -sfn ../instances-available/main /etc/activemq/instances-enabled/main
service activemq start >/dev/null 2>&1 || true
mysql -uroot -e "CREATE USER IF NOT EXISTS 'crm'@'localhost' IDENTIFIED BY 'crm';
  CREATE USER IF NOT EXISTS 'crm'@'127.0.0.1' IDENTIFIED BY 'crm';
  GRANT ALL ON *.* TO 'crm'@'localhost'; GRANT ALL ON *.* TO 'crm'@'127.0.0.1'; FLUSH PRIVILEGES;"
if [ -f stubs/standin.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18080) 2>/dev/null; then
    nohup python3 stubs/standin.py 18080 >/tmp/standin.log 2>&1 &
fi
if [ -f stubs/google_admin.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18081) 2>/dev/null; then
    nohup python3 stubs/google_admin.py 18081 >/tmp/google_admin.log 2>&1 &
fi
if [ -f stubs/vaultody.py ] && ! (exec 3<>/dev/tcp/127.0.0.1/18090) 2>/dev/null; then
    nohup python3 stubs/vaultody.py 18090 >/tmp/vaultody.log 2>&1 &
fi
for i in $(seq 1 60); do
    (exec 3<>/dev/tcp/127.0.0.1/61616) 2>/dev/null && break
    sleep 1
done
